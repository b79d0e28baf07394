/*
 * Sends each drawer item list from the view model into drawerPopup.
 */
package com.pelvivio.smartparking.page.portal

suspend fun PortalFragment.observeDrawerItems() {
    viewModel.drawerItems.collect {
        drawerPopup.setData(it)
    }
}
