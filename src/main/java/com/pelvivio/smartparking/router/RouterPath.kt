/*
 * Holds the route path strings used for ARouter navigation, with one nested object per feature.
 * Each object builds its paths from a private GROUP prefix. ARouter takes that first path segment
 * as the route group, so all pages in one object share a group.
 */
package com.pelvivio.smartparking.router

object RouterPath {
    object Scaffold {
        /**
         * GROUP and every path built from it by template stay compile-time constants, which lets
         * them be used as annotation arguments.
         */
        private const val GROUP = "/Scaffold"
        const val PAGE_GUIDE = "$GROUP/guide"
        const val PAGE_SPLASHSCREEN = "$GROUP/splashscreen"
        const val PAGE_SCAFFOLD = "$GROUP/scaffold"
    }

    object Portal {
        private const val GROUP = "/Portal"
        const val PAGE_PORTAL = "$GROUP/portal"
        const val PAGE_MONTHLY = "$GROUP/monthly"
        const val PAGE_MONTHLY_APPLIED = "$GROUP/monthlyApplied"
        const val PAGE_MONTHLY_APPLY = "$GROUP/monthlyApply"
        const val PAGE_MONTHLY_RENEW = "$GROUP/monthlyRenew"
        const val PAGE_MONTHLY_MAY_APPLY = "$GROUP/monthlyMayApply"
        const val PAGE_LEASE = "$GROUP/lease"
    }

    object Browser {
        private const val GROUP = "/Browser"
        const val PAGE_BROWSER_ACTIVITY = "$GROUP/browserActivity"
        const val PAGE_BROWSER_FRAGMENT = "$GROUP/browserFragment"
    }

    object Login {
        private const val GROUP = "/Login"
        const val PAGE_LOGIN = "$GROUP/login"
    }

    /**
     * Inside RouterPath the name Map refers to this object, so code here that needs the collection
     * type must write kotlin.collections.Map.
     */
    object Map {
        private const val GROUP = "/Map"
        const val PAGE_MAP = "$GROUP/map"
    }

    object Parking {
        private const val GROUP = "/Parking"
        const val PAGE_PARKING = "$GROUP/parking"
        const val PAGE_PARKING_DETAIL = "$GROUP/parkingDetail"
    }

    object News {
        private const val GROUP = "/News"
        const val PAGE_NEWS = "$GROUP/news"
    }

    object Mine {
        private const val GROUP = "/Mine"
        const val PAGE_MINE = "$GROUP/mine"
        const val PAGE_ORDER = "$GROUP/order"
        const val PAGE_ORDER_QUERY = "$GROUP/orderQuery"
        const val PAGE_COUPON = "$GROUP/coupon"
        const val PAGE_VEHICLE = "$GROUP/vehicle"
        const val PAGE_VEHICLE_DETAIL = "$GROUP/vehicleDetail"
        const val PAGE_VEHICLE_BIND = "$GROUP/vehicleBind"
        const val PAGE_WALLET = "$GROUP/wallet"
        const val PAGE_INVOICE = "$GROUP/invoice"
        const val PAGE_SETTING = "$GROUP/setting"
        const val PAGE_ABOUT = "$GROUP/about"
        const val PAGE_ORDER_DETAIL = "$GROUP/orderDetail"
        const val PAGE_ORDER_DETAIL_NO_INFO = "$GROUP/orderDetailNoInfo"
        const val PAGE_ORDER_DETAIL_NO_PAYMENT = "$GROUP/orderDetailNoPayment"
        const val PAGE_ORDER_DETAIL_NO_SUPPORT = "$GROUP/orderDetailNoSupport"
        const val PAGE_CANCEL_ACCOUNT = "$GROUP/cancelAccount"
        /**
         * Routes are matched on the string value, so this page's path is /Mine/personalInfo,
         * whatever the constant is called.
         */
        const val PAGE_CANCEL_PERSONAL_INFO = "$GROUP/personalInfo"
    }
}
