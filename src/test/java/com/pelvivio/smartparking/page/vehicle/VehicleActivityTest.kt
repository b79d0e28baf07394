/*
 * Checks the vehicle list, the plate keyboard on the bind screen and the detail screen's delete,
 * against plates stored in the test server's record for each phone. Each test uses its own phone
 * number, so the plates one test adds or binds never show in another. Binding and deleting report
 * through the bindVehicle and deleteVehicle events on FlowEventBus, which the tests collect or
 * emit themselves.
 */
package com.pelvivio.smartparking.page.vehicle

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.latestToast
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.pressPlateKeys
import com.pelvivio.smartparking.row
import com.pelvivio.smartparking.screenOf
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.typePlate
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class VehicleActivityTest : AppTest() {

    /**
     * Eight boxes in reading order: the area box, then number0 to number6. plate() joins their
     * texts, so an empty box adds nothing: "川B1234" fills six boxes and reads back as six
     * characters.
     */
    private val boxes = listOf(R.id.area, R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4,
        R.id.number5, R.id.number6)

    private fun Activity.plate() = boxes.joinToString("") { findViewById<TextView>(it).text }

    private fun Activity.confirm() = findViewById<View>(R.id.confirm)

    /**
     * Returns the server record's bindcars list itself, so tests can add plates directly or check
     * what binding and deleting left there.
     */
    private fun plates(phone: String) = server.users[phone]!!["bindcars"] as MutableList<Any>

    @Test
    fun theListShowsThePlatesAndOpensDetailAndBinding() {
        signIn("13800138000", lostRoutes)
        val vehicles = openRoute<VehicleActivity>("/Mine/vehicle")
        val list = vehicles.findViewById<RecyclerView>(R.id.recycler_view)
        // For this account, the test data holds two plates. Row 1 is the second one, and its plate
        // is passed to the detail screen as the carNo extra.
        assertTrue(waitFor { list.adapter!!.itemCount == 2 })
        assertEquals("川A6D888", list.row(1).findViewById<TextView>(R.id.content).text)
        list.row(1).performClick()
        val detail = nextStartedScreen()!!
        assertEquals(VehicleDetailActivity::class.java.name, detail.component?.className)
        assertEquals("川A6D888", detail.getStringExtra("carNo"))
        vehicles.findViewById<View>(R.id.btn_add).performClick()
        assertEquals(screenOf("/Mine/vehicleBind"), lostRoutes.nextAsked())
    }

    @Test
    fun withNoPlateTheListOffersBindingAndReloadsOnTheBindEvent() {
        val phone = "13900000901"
        signIn(phone, lostRoutes)
        val vehicles = openRoute<VehicleActivity>("/Mine/vehicle")
        assertTrue(waitFor { vehicles.findViewById<View>(R.id.bind)?.isShown == true })
        vehicles.findViewById<View>(R.id.bind).performClick()
        assertEquals(screenOf("/Mine/vehicleBind"), lostRoutes.nextAsked())
        // The plate is added on the server only after the empty state showed, so the list can only
        // show it by reloading on the emitted bindVehicle event.
        plates(phone) += mapOf("carno" to "川A55555", "isverified" to 0)
        vehicles.lifecycleScope.launch { FlowEventBus.with<Boolean>("bindVehicle").emit(true) }
        val list = vehicles.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { list.adapter!!.itemCount == 1 && list.isShown })
    }

    @Test
    fun aPlateTypedOnTheKeyboardIsBoundAndTheScreenCloses() {
        val phone = "13900000902"
        signIn(phone, lostRoutes)
        val bind = openRoute<VehicleBindActivity>("/Mine/vehicleBind")
        val bound = mutableListOf<Boolean>()
        FlowEventBus.with<Boolean>("bindVehicle").collect(bind) { bound += it }
        bind.typePlate("川B1234")
        assertEquals("川B1234", bind.plate())
        // Six characters leave confirm disabled. Typing a seventh enables it.
        assertFalse(bind.confirm().isEnabled)
        bind.typePlate("5")
        assertTrue(bind.confirm().isEnabled)
        bind.confirm().performClick()
        assertTrue(waitFor { bind.isFinishing })
        // Exactly one true must have been emitted on bindVehicle before the screen closed.
        assertEquals(listOf(true), bound)
        assertEquals("川B12345", (plates(phone).single() as Map<*, *>)["carno"])
    }

    @Test
    fun aPlateBoundElsewhereShowsTheServersMessage() {
        signIn("13900000903", lostRoutes)
        val bind = openRoute<VehicleBindActivity>("/Mine/vehicleBind")
        bind.typePlate("川A12345")
        bind.confirm().performClick()
        // The server refuses this plate for this account. Its message is shown as a toast, and the
        // screen stays open.
        assertTrue(waitFor { latestToast() == "车牌 川A12345 已被绑定" })
        assertFalse(bind.isFinishing)
    }

    @Test
    fun deleteStepsBackAndStaysAtTheFirstBoxAndTheEighthBoxTakesANewEnergyPlate() {
        val phone = "13900000904"
        signIn(phone, lostRoutes)
        val bind = openRoute<VehicleBindActivity>("/Mine/vehicleBind")
        bind.typePlate("川A")
        // Traced: after "川A", two DELETE presses leave "川", and two more leave "". Extra presses
        // stay at the first box rather than going below it.
        bind.pressPlateKeys(DELETE, DELETE)
        assertEquals("川", bind.plate())
        bind.pressPlateKeys(DELETE, DELETE)
        assertEquals("", bind.plate())
        // Eight characters fill every box, including the eighth. Typing "6" on a full plate
        // replaces the last box, so "川AD12345" becomes "川AD12346".
        bind.typePlate("川AD12345")
        assertEquals("川AD12345", bind.plate())
        bind.typePlate("6")
        assertEquals("川AD12346", bind.plate())
        bind.confirm().performClick()
        assertTrue(waitFor { bind.isFinishing })
        assertEquals("川AD12346", (plates(phone).single() as Map<*, *>)["carno"])
    }

    @Test
    fun detailShowsThePlateAndDeletesItOnConfirmation() {
        val phone = "13900000905"
        signIn(phone, lostRoutes)
        plates(phone) += mutableMapOf<String, Any>("carno" to "川C77777", "isverified" to 0)
        ARouter.getInstance().build("/Mine/vehicleDetail").withString("carNo", "川C77777").navigation()
        // The Intent that ARouter started is fed to Robolectric, so the detail activity receives
        // the carNo extra set on the route.
        val detail = Robolectric.buildActivity(VehicleDetailActivity::class.java, nextStartedScreen()).setup().get()
        val deleted = mutableListOf<Boolean>()
        FlowEventBus.with<Boolean>("deleteVehicle").collect(detail) { deleted += it }
        assertEquals("川C77777", detail.findViewById<TextView>(R.id.content).text)
        detail.findViewById<View>(R.id.delete).performClick()
        val confirm = detail.window.decorView.findViewById<View>(R.id.tv_confirm)
        // The delete tap only opens the confirmation. The plate stays on the server until confirm
        // is pressed.
        assertTrue(plates(phone).isNotEmpty())
        confirm.performClick()
        assertTrue(waitFor { detail.isFinishing })
        assertEquals(listOf(true), deleted)
        assertTrue(plates(phone).isEmpty())
    }

    private companion object {
        const val DELETE = -5
    }
}
