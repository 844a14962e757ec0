package testsupport

import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The WeChat app's part, which the host plays: once the user has signed in or paid there, WeChat
 * (package com.tencent.mm) hands [resp] to the app's wxapi activity [entry] in its message Intent,
 * made by the SDK's own MMessageActV2; that activity is run.
 */
fun <T : Activity> weChatAnswers(resp: BaseResp, entry: Class<T>): T {
    val app = RuntimeEnvironment.getApplication()
    val weChat = object : ContextWrapper(app) {
        override fun getPackageName() = "com.tencent.mm"
    }
    MMessageActV2.send(weChat, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = entry.name
        bundle = Bundle().also {
            resp.toBundle(it)
            it.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        }
    })
    return Robolectric.buildActivity(entry, shadowOf(app).nextStartedActivity).setup().get()
}
