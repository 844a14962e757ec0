/*
 * Runs a WeChat sign-in chain that ends in a stored user profile and VIP state. loginWeixin
 * registers a LoginService listener and starts login. The listener's value is requested as a URL,
 * and the JSON reply gives the openid and access token that getWeixinUserInfo uses to fetch a
 * nickname and avatar URL. The avatar is downloaded on the IO dispatcher, then saveUserHeader
 * caches it, registers a UserInfo and queries orders. The openId field is written by the first
 * response and read by every later step.
 */
package com.renrifen.userlogin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.hd.common.account.UserInfo
import com.hd.common.account.UserManage
import com.hd.common.interfaces.CommonResultCallback
import com.hd.common.utils.FileUtils
import com.hd.common.utils.getBitmapFromURL
import com.hd.common.utils.saveBitmap
import com.hd.common.viewmodel.BaseViewModel
import com.renrifen.frameworks.vip.OrderData
import com.renrifen.frameworks.vip.OrderManage
import com.renrifen.videoeditor.mysql.MysqlDBManage
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import com.cydadex.pay.login.LoginService

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class LoginViewModel : BaseViewModel() {
    /**
     * Stays empty until the token response in loginWeixin sets it, and every later step in the
     * chain reads it.
     */
    private var openId : String =""

    fun loginWeixin(context: Context,commonResultCallback: CommonResultCallback<Boolean>) {
        // The listener is set before startLogin is called so the login result reaches it; its
        // argument is used as the request URL.
        LoginService.getInstance().setOnLoginListener {
            HttpRequest.getInstance().getRequest(it, null, object:RequestCallBack<HttpString>(){
                override fun onResponse(value: HttpString?) {
                    try {
                        val obj = JSONObject(value?.str)
                        // optString returns an empty string for a missing key instead of throwing,
                        // so only unparsable JSON reaches the catch below.
                        openId = obj.optString("openid")
                        val token = obj.optString("access_token")
                        getWeixinUserInfo(token,context,commonResultCallback)
                    }catch (e:Exception){
                        commonResultCallback.onError("")
                    }
                }

                override fun onError(error: HttpException) {
                    super.onError(error)
                    commonResultCallback.onError("")
                }
            })
        }
        LoginService.getInstance().startLogin()
    }

    fun getWeixinUserInfo(access_token: String,context: Context,commonResultCallback: CommonResultCallback<Boolean>) {
        val url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
            access_token, openId
        )
        HttpRequest.getInstance().getRequest(url, null, object: RequestCallBack<HttpString>(){
            override fun onError(error: HttpException) {
                commonResultCallback.onError("")
            }

            override fun onResponse(value: HttpString?) {
                try {
                    // These are fallbacks for when the profile lacks a nickname or avatar; the
                    // isEmpty checks below restore them after optString returns empty strings.
                    var nickName: String = "视频链接下载器";
                    var headImgUrl: String = "https://files.example/login_logo.png";
                    val obj = JSONObject(value?.str);
                    try {
                        nickName = obj.optString("nickname");
                        headImgUrl = obj.optString("headimgurl");
                    }catch (e:Exception){

                    }

                    if(TextUtils.isEmpty(headImgUrl)){
                        headImgUrl = "https://files.example/login_logo.png";
                    }
                    if(TextUtils.isEmpty(nickName)){
                        nickName = "视频链接下载器"
                    }
                    // The download runs off the main thread, and its result is passed back to Main
                    // before saving and notifying the caller.
                    viewModelScope.launch(Dispatchers.IO) {
                        try{
                            val bit = headImgUrl.getBitmapFromURL()
                            withContext(Dispatchers.Main){
                                saveUserHeader(bit,nickName,context,commonResultCallback)
                            }
                        }catch (e:Exception){
                            // Download failed: fall back to the bundled logo
                            withContext(Dispatchers.Main){
                                // The image is decoded from app resources so saveUserHeader still
                                // gets a bitmap when the download throws.
                                val bit = BitmapFactory.decodeResource(context.resources, R.mipmap.login_logo)
                                saveUserHeader(bit,nickName,context,commonResultCallback);
                            }
                        }
                    }

                }catch (e:Exception){
                    commonResultCallback.onError("")
                }
            }
        })
    }

    fun saveUserHeader(bit: Bitmap?,nickName:String,context: Context,commonResultCallback: CommonResultCallback<Boolean>) {
        // A fixed file name means each login overwrites the previous avatar, and deleting it first
        // leaves no old image behind when bit is null.
        val file: File = File(FileUtils.getCacheFilesDir(context,"files"), "img_extract_cache.jpg")
        file.delete()
        if(bit!=null){
            bit.saveBitmap(file.path,Bitmap.CompressFormat.JPEG)
        }
        val info = UserInfo();
        info.headImage = file.getPath();
        info.accountName = nickName;
        info.weiXinOpenId = openId
        // The profile is registered before the order lookup, so it is stored whatever that lookup
        // returns.
        UserManage.getInstance().superUser(info);
        queryUserVipInfo(commonResultCallback)
    }

    private fun queryUserVipInfo(commonResultCallback: CommonResultCallback<Boolean>) {
        // Orders are looked up by the openid; a non-null OrderData goes to OrderManage for VIP
        // handling before success is reported.
        MysqlDBManage.mMysqlDBManage?.queryOrderByWeixinOpenId(openId,object:CommonResultCallback<OrderData> {
            override fun onSuccess(value: OrderData?) {
                if(value!=null){
                    OrderManage.orderManage?.handlerVipInfo(value)
                    commonResultCallback.onSuccess(true)
                }
            }
            override fun onError(msg: String?) {
                commonResultCallback.onError("")
            }
        })
    }

}
