/*
 * Covers the monthly-pass screens against the test server: the list of the user's passes,
 * applications and their review state, the parks where a pass can be applied for, the application
 * form with its image uploads, and renewal with payment. Screens are opened by route or built from
 * the intent the previous screen started, and payment outcomes are fed in through
 * deliverPayResult. The server's passes, applications, renewals and orders are shared between
 * tests. Passes and orders added during a test are removed at its end, and the @After method
 * empties applications and renewals.
 */
package com.pelvivio.smartparking.page.monthly

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.amap.LocationUtilProviderEntryPoint
import com.pelvivio.smartparking.deliverPayResult
import com.pelvivio.smartparking.latestToast
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.pojo.vo.Monthly
import com.pelvivio.smartparking.pojo.vo.MonthlyMayApply
import com.pelvivio.smartparking.popups
import com.pelvivio.smartparking.registerWeChat
import com.pelvivio.smartparking.row
import com.pelvivio.smartparking.screenOf
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.standNearTheLots
import com.pelvivio.smartparking.waitFor
import com.pelvivio.smartparking.widget.NavPopup
import com.pelvivio.smartparking.widget.WheelPopup
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers

class MonthlyTest : AppTest() {

    private val owner = "13800138000"

    /**
     * Reads a TextView's text as a String, so it compares equal to string literals.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int) = window.decorView.text(id)

    private fun Activity.click(id: Int) = window.decorView.findViewById<View>(id).performClick()

    private fun Activity.list() = findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Looks up the empty-state layout by its view tag; it counts as shown only when that view
     * exists and is visible.
     */
    private fun Activity.showsEmpty() =
        window.decorView.findViewWithTag<View>("layout/layout_globe_empty_0")?.visibility == View.VISIBLE

    /** Picks an entry of the WheelPopup that is showing and confirms it. */
    private fun Activity.pick(position: Int) {
        // single() fails the test unless exactly one WheelPopup is showing, so a leftover popup
        // from an earlier pick would show up here.
        val popup = popups().filterIsInstance<WheelPopup>().single()
        // Setting the wheel's value selects the entry at that position before the confirm button
        // reads it.
        popup.findViewById<WheelView>(R.id.wheel_view).value = position
        popup.findViewById<View>(R.id.btn_confirm).performClick()
    }

    /** Picks a photo in PictureSelector, opened by a tap on this view. */
    private fun Activity.pickPhoto(id: Int, name: String) {
        // PictureSelector refuses a tap within 600 ms of the last one it took, an earlier test's or none.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", SystemClock.elapsedRealtime() - 600)
        click(id)
        // The last byte is the name's length, 11 for licence.png and 9 for other.png, so the two
        // files differ and the upload check can tell which image went where.
        val photo = File(cacheDir, name).apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, name.length.toByte())) }
        // Hands the file to the selector's result listener as if it had been chosen in the picker;
        // the listener is the one that the tap above set up.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
    }

    /**
     * Runs after each test, so applications and renewals made in one test are gone before the
     * next; the application test relies on this when it expects none before submitting.
     */
    @After
    fun forgetApplications() {
        server.applications.clear()
        server.renewals.clear()
    }

    @Test
    fun myPassesListsThePassesOfTheUsersPlatesAndOpensTheOtherScreens() {
        signIn(owner, lostRoutes)
        val monthly = openRoute<MonthlyActivity>("/Portal/monthly")
        // The owner has exactly one pass, and it shows only after the list loads asynchronously.
        assertTrue(waitFor { monthly.list().adapter!!.itemCount == 1 })
        val pass = monthly.list().row(0)
        assertEquals(listOf("滨江园区停车场", "包月", "全天不限时段", "川A12345", "2026-12-31 23:59:59"),
            listOf(R.id.tv_park_name, R.id.tv_monthly_rent_type, R.id.tv_free_period, R.id.tv_plate, R.id.tv_expiry_time).map { pass.text(it) })
        pass.findViewById<View>(R.id.btn_renewal).performClick()
        // The renew screen is only recorded as a started intent here, so its extras are checked
        // instead of the screen itself.
        val renew = nextStartedScreen()!!
        assertEquals(MonthlyRenewActivity::class.java.name, renew.component?.className)
        assertEquals("/Portal/monthly", renew.getStringExtra("from"))
        assertEquals("M1", renew.getParcelableExtra<Monthly>("data")!!.monthlyId)
        // Each of the three buttons asks for one route, and the routes are read back in click
        // order.
        for ((button, path) in listOf(R.id.vehicle to "/Mine/vehicle", R.id.applied to "/Portal/monthlyApplied", R.id.may_apply to "/Portal/monthlyMayApply")) {
            monthly.click(button)
            assertEquals(screenOf(path), lostRoutes.nextAsked())
        }
    }

    @Test
    fun withoutPassesTheEmptyStateShowsAndAPaidRenewalReloadsTheList() {
        // A number other than the owner's, which starts with no passes.
        val phone = "13900002001"
        signIn(phone, lostRoutes)
        registerWeChat()
        val monthly = openRoute<MonthlyActivity>("/Portal/monthly")
        assertTrue(waitFor { monthly.showsEmpty() })
        assertEquals(0, monthly.list().adapter!!.itemCount)

        // The plate is bound and its pass bought elsewhere; the pay result is what tells the screen.
        server.users.getValue(phone)["bindcars"] = listOf(mapOf("carno" to "川A70001", "verify" to 1))
        // Copies the first stored pass with its own id and plate, so the new user gets a pass
        // without the owner's pass changing.
        val pass = HashMap<String, Any>(server.passes[0]).apply { put("monthlyId", "M70001"); put("carLicense", "川A70001") }
        server.passes.add(pass)
        try {
            // Result code 0 is a successful payment, which makes the screen reload its list.
            deliverPayResult(0)
            assertTrue(waitFor { monthly.list().adapter!!.itemCount == 1 && !monthly.showsEmpty() })
            assertEquals("川A70001", monthly.list().row(0).text(R.id.tv_plate))
        } finally {
            // Removed in finally, so the shared pass list is restored even if an assertion above
            // fails.
            server.passes.remove(pass)
        }
    }

    @Test
    fun applicationsShowTheirReviewAndOnlyAnApprovedOneRenewsFromAPickedDateByTheYear() {
        signIn(owner, lostRoutes)
        // Fields shared by every application: a yearly rule priced at 3000.0 and an application
        // date in ISO form.
        val rule = mapOf("parkCode" to "pelvivio430602001", "parkinglotId" to "pelvivio430602001", "parkinglotName" to "滨江园区停车场",
            "ruleId" to "R2", "ruleName" to "包年", "priceId" to "P2", "priceMonthly" to 0.0, "priceYear" to 3000.0,
            "applyDate" to "2026-12-01T10:00:00.000+0800")
        // Four applications are stored, all with status 0; A3 is for a plate the list is expected
        // to leave out, which gives three rows.
        for ((id, plate) in listOf("A0" to "川A12345", "A1" to "川A6D888", "A2" to "川A12345", "A3" to "川B99999")) {
            server.applications[id] = HashMap<String, Any>(rule + mapOf("applyId" to id, "applyStatus" to 0, "carLicense" to plate))
        }
        // A1 is approved and A2 rejected, while A0 stays under review.
        server.review("A1", true)
        server.review("A2", false)
        val applied = openRoute<MonthlyAppliedActivity>("/Portal/monthlyApplied")
        assertTrue(waitFor { applied.list().adapter!!.itemCount == 3 })
        val shown = (applied.list().adapter as MonthlyAppliedAdapter).data
        // Rows are found by applyId through the adapter's data, so the test does not depend on the
        // order in which the server returns them.
        val byId = listOf("A0", "A1", "A2").associateWith { id -> applied.list().row(shown.indexOfFirst { it.applyId == id }) }
        assertEquals(listOf("审核中", "审核通过", "审核驳回"), listOf("A0", "A1", "A2").map { byId.getValue(it).text(R.id.tv_expiry_status) })
        assertEquals(listOf(false, true, false), listOf("A0", "A1", "A2").map { byId.getValue(it).findViewById<View>(R.id.btn_renewal).isEnabled })
        // The ISO application date is shown in yyyy-MM-dd HH:mm:ss form, with the T, the
        // milliseconds and the offset dropped.
        assertEquals("2026-12-01 10:00:00", byId.getValue("A0").text(R.id.tv_expiry_time))

        byId.getValue("A1").findViewById<View>(R.id.btn_renewal).performClick()
        val intent = nextStartedScreen()!!
        assertEquals("/Portal/monthlyApplied", intent.getStringExtra("from"))
        // The recorded intent is used to build the renew screen, and it carries "from" as the
        // applied list's route.
        val renew = Robolectric.buildActivity(MonthlyRenewActivity::class.java, intent).setup().get()
        // The price of one year: 3000.0 is shown as 3000.00.
        assertEquals("3000.00", renew.text(R.id.tv_price))
        renew.click(R.id.tv_renewal_begin)
        // Confirming the date dialog without moving the wheels picks today.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val day = SimpleDateFormat("yyyy-MM-dd")
        val today = Calendar.getInstance()
        assertTrue(waitFor { renew.text(R.id.tv_renewal_begin) == day.format(today.time) })
        // With one year the end date is 365 days after the start.
        assertEquals(day.format((today.clone() as Calendar).apply { add(Calendar.DATE, 365) }.time), renew.text(R.id.tv_renewal_end))
        // Adding a year doubles the price to 6000.00 and moves the end date to 730 days after the
        // start.
        renew.click(R.id.btn_add)
        assertEquals("6000.00", renew.text(R.id.tv_price))
        assertEquals(day.format((today.clone() as Calendar).apply { add(Calendar.DATE, 730) }.time), renew.text(R.id.tv_renewal_end))

        // A start picked weeks ahead moves the end with it.
        val later = (today.clone() as Calendar).apply { add(Calendar.DATE, 21) }
        renew.click(R.id.tv_renewal_begin)
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as DateWheelLayout).wheels
            .updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { renew.text(R.id.tv_renewal_begin) == day.format(later.time) })
        // The two years added earlier are kept, so the end date is the new start plus 730 days.
        // The later date is shifted only after the start check above has formatted it.
        assertEquals(day.format(later.apply { add(Calendar.DATE, 730) }.time), renew.text(R.id.tv_renewal_end))
    }

    @Test
    fun parksToApplyAtAreSearchedByNameWithTheirDistanceAndOpenTheApplication() {
        signIn(owner, lostRoutes)
        // standNearTheLots and startLocation give the screen a position to measure distances from.
        standNearTheLots()
        EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), LocationUtilProviderEntryPoint::class.java)
            .getLocationUtil().startLocation()
        val parks = openRoute<MonthlyMayApplyActivity>("/Portal/monthlyMayApply")
        // Both parks are listed before any search.
        assertTrue(waitFor { parks.list().adapter!!.itemCount == 2 })
        // The search text filters parks by name, leaving only the one that matches.
        parks.findViewById<EditText>(R.id.search).setText("滨江")
        assertTrue(waitFor { parks.list().adapter!!.itemCount == 1 })
        val park = parks.list().row(0)
        assertEquals(listOf("12", "滨江园区停车场", "滨江路1号", "0.21km"),
            listOf(R.id.remainder, R.id.title, R.id.address, R.id.distance).map { park.text(it) })
        // Tapping the distance offers navigation in a NavPopup rather than opening the
        // application.
        park.findViewById<View>(R.id.distance).performClick()
        assertTrue(parks.popups().any { it is NavPopup })

        // Within 100 metres the distance shows in metres.
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            // The fix is given to both providers and matches the first park's coordinates, the
            // same ones the application test passes in.
            shadowOf(manager).simulateLocation(Location(provider).apply { latitude = 30.6431; longitude = 104.0452 })
        }
        parks.findViewById<EditText>(R.id.search).setText("")
        assertTrue(waitFor { parks.list().adapter!!.itemCount == 2 })
        // At the park's own position the distance is 0.00m: under 100 metres it is shown in metres
        // with two decimals, while the other park, 1.85 km away, keeps the km form.
        assertEquals(listOf("0.00m", "1.85km"), (0..1).map { parks.list().row(it).text(R.id.distance) })

        // Tapping the row itself, not its distance, starts the application screen for that park.
        parks.list().row(0).performClick()
        val apply = nextStartedScreen()!!
        assertEquals(MonthlyApplyActivity::class.java.name, apply.component?.className)
        assertEquals("pelvivio430602001", apply.getParcelableExtra<MonthlyMayApply>("data")!!.parkinglotId)
    }

    @Test
    fun anApplicationNeedsItsFieldsAndIsSubmittedWithTwoUploadedImages() {
        signIn(owner, lostRoutes)
        // Storage reading is granted before the photo picks below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val park = MonthlyMayApply("滨江路1号", 30.6431, 104.0452, 12, "pelvivio430602001", 1, "pelvivio430602001", "滨江园区停车场")
        // The navigation is recorded as a started intent, which is then used to build the screen.
        ARouter.getInstance().build("/Portal/monthlyApply").withParcelable("data", park).navigation()
        val apply = Robolectric.buildActivity(MonthlyApplyActivity::class.java, nextStartedScreen()).setup().get()
        assertEquals(listOf("滨江园区停车场", "滨江路1号", "12"), listOf(R.id.tv_park_name, R.id.tv_park_address, R.id.tv_apply_num).map { apply.text(it) })
        val model = ViewModelProvider(apply)[MonthlyViewModel::class.java]
        // Waits until the view model has loaded two rules and two plates, so the pickers below
        // have entries to choose from.
        assertTrue(waitFor { model.monthlyRule.value.size == 2 && model.vehicleItems.value.size == 2 })

        apply.click(R.id.tv_monthly_rent_type)
        // Entry 1 of the rule wheel is the yearly rule, whose ruleId R2 is checked on the
        // submitted application.
        apply.pick(1)
        assertEquals("包年", apply.text(R.id.tv_monthly_rent_type))
        apply.click(R.id.tv_sel_plate)
        apply.pick(0)
        assertEquals("川A12345", apply.text(R.id.tv_sel_plate))

        // Each confirm is rejected with the prompt for the first empty field, and that field is
        // then filled, so the fields are checked in the order name, contact, room.
        for ((field, required) in listOf(R.id.et_name to "请输入姓名", R.id.et_contact to "请输入联系方式", R.id.et_room_number to "请输入公司/房号")) {
            apply.click(R.id.btn_confirm)
            assertTrue(waitFor { latestToast() == required })
            apply.findViewById<EditText>(field).setText(if (field == R.id.et_contact) "13800138000" else "王五")
        }
        // None of the rejected submits reached the server.
        assertTrue(server.applications.isEmpty())

        apply.pickPhoto(R.id.iv_driving_license, "licence.png")
        apply.pickPhoto(R.id.iv_other_materials, "other.png")
        // Both uploads must finish and fill the view model's image lists before confirming.
        assertTrue(waitFor { model.drivingLicense.isNotEmpty() && model.otherPictures.isNotEmpty() })
        apply.click(R.id.btn_confirm)
        assertTrue(waitFor { apply.isFinishing })
        assertEquals("月租申请成功，请等待审核", latestToast())
        val application = server.applications.values.single()
        assertEquals(listOf(0, "川A12345", "R2", "王五"), listOf("applyStatus", "carLicense", "ruleId", "ownerName").map { application[it] })
        // The image urls come back as one comma-separated string, one url per image.
        val urls = application["url"].toString().split(",")
        assertEquals(2, urls.size)
        // Each url serves the bytes of the file picked for it, licence first and then other.
        assertEquals(listOf("licence.png", "other.png").map { File(apply.cacheDir, it).readBytes().toList() },
            urls.map { OkHttpClient().newCall(Request.Builder().url(it).build()).execute().body!!.bytes().toList() })
    }

    @Test
    fun aRenewalFromMyPassesStartsAtItsEndAndPaysForTheMonthsCounted() {
        signIn(owner, lostRoutes)
        registerWeChat()
        val monthly = openRoute<MonthlyActivity>("/Portal/monthly")
        assertTrue(waitFor { monthly.list().adapter!!.itemCount == 1 })
        monthly.list().row(0).findViewById<View>(R.id.btn_renewal).performClick()
        val renew = Robolectric.buildActivity(MonthlyRenewActivity::class.java, nextStartedScreen()).setup().get()
        // The renewal starts on the day the pass ends and first covers 30 days at 300.00.
        assertEquals(listOf("滨江园区停车场", "川A12345", "2026-12-31", "2027-01-30", "300.00"),
            listOf(R.id.tv_park_name, R.id.tv_car_plate, R.id.tv_renewal_begin, R.id.tv_renewal_end, R.id.tv_price).map { renew.text(it) })
        // The start is fixed to the pass's end, so it cannot be picked.
        assertFalse(renew.findViewById<View>(R.id.tv_renewal_begin).isEnabled)
        renew.click(R.id.btn_add)
        // Adding a month adds another 30 days to the end date, 60 in all, and doubles both the
        // price and the amount due to 600.00.
        assertEquals(listOf("2027-03-01", "600.00", "600.00元"), listOf(R.id.tv_renewal_end, R.id.tv_price, R.id.tv_amount_due).map { renew.text(it) })

        renew.click(R.id.btn_pay)
        @Suppress("UNCHECKED_CAST")
        val orders = { server.users.getValue(owner)["orders"] as List<Map<String, Any>> }
        // The pay click creates an order with purpose 3 at the head of the user's orders; waiting
        // for it ensures the request has been handled.
        assertTrue(waitFor { orders()[0]["purpose"] == 3 })
        assertEquals(listOf("川A12345", 600.0, 0), listOf("carno", "totalmoney", "status").map { orders()[0][it] })
        // The renewal sent to the server counts two months and ends on the shown end date.
        assertEquals(listOf(2.0, "2027-03-01"), listOf("monthlyNumber", "endDate").map { server.renewals.single()[it] })
        // -2 is a failed payment: a toast asks to retry and the screen stays open, and a later 0
        // closes it.
        deliverPayResult(-2)
        assertTrue(waitFor { latestToast() == "支付失败，请重试" })
        assertFalse(renew.isFinishing)
        deliverPayResult(0)
        assertTrue(waitFor { renew.isFinishing })
        (server.users.getValue(owner)["orders"] as MutableList<*>).removeAt(0)
    }
}
