/*
 * Reloads the kingKong adapter in full each time the view model emits items.
 */
package com.pelvivio.smartparking.page.portal

suspend fun PortalFragment.observeKingKongItems() {
    viewModel.kingKongItems.collect {
        kingKongAdapter.setData(it)
        kingKongAdapter.notifyDataSetChanged()
    }
}
