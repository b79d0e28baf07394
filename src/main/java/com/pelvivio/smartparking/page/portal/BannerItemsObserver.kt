/*
 * Sends each emitted banner item list to the banner as image URLs.
 */
package com.pelvivio.smartparking.page.portal

suspend fun PortalFragment.observeBannerItems() {
    viewModel.bannerItems.collect {
        binding.banner.setDatas(it.map { ad -> ad.imageUrl })
    }
}
