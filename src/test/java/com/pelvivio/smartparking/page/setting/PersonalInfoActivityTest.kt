/*
 * Checks the personal info screen: saving a nickname, rejecting an empty one, and picking,
 * uploading and storing an avatar. Results are checked in three places: the user JSON under
 * user_info in MMKV (read back through storedUser()), the test server's record for the phone, and,
 * for the nickname, the Mine tab. Work that finishes asynchronously is awaited with waitFor before
 * asserting.
 */
package com.pelvivio.smartparking.page.setting

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.hostFragment
import com.pelvivio.smartparking.latestToast
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.pojo.vo.User
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.util.CoilEngine
import com.pelvivio.smartparking.waitFor
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PersonalInfoActivityTest : AppTest() {

    private val phone = "13700000001"

    /**
     * Parses the user_info JSON from MMKV into a User with Gson, anew on each call, so every check
     * sees the latest save.
     */
    private fun storedUser() = Gson().fromJson(MMKV.defaultMMKV().getString("user_info", ""), User::class.java)

    @Test
    fun aSavedNicknameIsStoredAndShowsOnTheMineTab() {
        signIn(phone, lostRoutes)
        // Looked up before the info screen opens, so the test proves that the already-created Mine
        // tab updates its label.
        val mineNickname = hostFragment("/Mine/mine").requireView().findViewById<TextView>(R.id.nickname)
        val info = openRoute<PersonalInfoActivity>("/Mine/personalInfo")
        info.findViewById<EditText>(R.id.edNickName).setText("老王")
        info.findViewById<View>(R.id.save).performClick()
        assertTrue(waitFor { info.isFinishing })
        assertEquals("老王", storedUser().nickname)
        assertEquals("老王", server.users.getValue(phone)["nickname"])
        assertEquals("老王", mineNickname.text)
    }

    @Test
    fun theNicknameIsRequired() {
        signIn(phone, lostRoutes)
        val info = openRoute<PersonalInfoActivity>("/Mine/personalInfo")
        info.findViewById<EditText>(R.id.edNickName).setText("")
        info.findViewById<View>(R.id.save).performClick()
        assertTrue(waitFor { latestToast() == "请输入您的昵称" })
        // The screen must stay open after the empty-nickname toast, so nothing was saved.
        assertFalse(info.isFinishing)
    }

    @Test
    fun aPickedPhotoIsUploadedAndSetAsTheAvatar() {
        signIn(phone, lostRoutes)
        val info = openRoute<PersonalInfoActivity>("/Mine/personalInfo")
        // PictureSelector takes a tap within 600 ms of the clock's start for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        info.findViewById<View>(R.id.layoutHeader).performClick()
        // The header tap starts the picker activity. The test then skips its UI by calling the
        // result listener held in the selector config.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, lostRoutes.nextAsked())
        val selector = SelectorProviders.getInstance().selectorConfig
        assertTrue(selector.imageEngine is CoilEngine)
        // Writes a few bytes to a cache file that stands as the picked image. Its path goes in as
        // the media's realPath.
        val photo = File(info.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, -1, 0)) }
        selector.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        assertTrue(waitFor { storedUser().img.isNotEmpty() })
        assertEquals(storedUser().img, server.users.getValue(phone)["img"])
        // Downloads the stored avatar URL with a plain OkHttp client. Matching bytes show the
        // server kept exactly the uploaded file.
        val served = OkHttpClient().newCall(Request.Builder().url(storedUser().img).build()).execute().body!!.bytes()
        assertArrayEquals(photo.readBytes(), served)
    }
}
