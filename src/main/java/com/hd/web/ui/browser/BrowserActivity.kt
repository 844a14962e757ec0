/*
 * Hosts one BrowserTabFragment that shows the URL passed in the url extra by the start helper. The
 * fragment decides whether a back press closes the activity.
 */
package com.hd.web.ui.browser

import android.content.Context
import android.content.Intent
import com.hd.common.base.BaseDataBindActivity
import com.hd.web.R
import com.hd.web.databinding.ActivityWebBinding

class BrowserActivity : BaseDataBindActivity<ActivityWebBinding>() {

    lateinit var mBrowserTabFragment: BrowserTabFragment

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            url: String = "https://www.autohome.com.cn/chengdu/"
        ) {
            val starter = Intent(context, BrowserActivity::class.java).apply {
                // initViews reads this extra with !!, so every launch must set it, or the activity
                // throws.
                putExtra("url", url)
            }
            context.startActivity(starter)
        }
    }


    override fun initViews() {
        val url = intent.getStringExtra("url")!!
        // A recreated activity keeps the fragment restored from its saved state.
        val restored = supportFragmentManager.findFragmentById(R.id.mContainerView) as BrowserTabFragment?
        if (restored != null) {
            mBrowserTabFragment = restored
            // Returning early avoids adding a second fragment on top of the restored one.
            return
        }
        mBrowserTabFragment = BrowserTabFragment
            .getNewFragment(WebUrl.createNewWeb(url))
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.mContainerView, mBrowserTabFragment)
        ft.commit()
    }

    override fun initData() {

    }

    override fun setListener() {

    }

    override fun onBackPressed() {
        // The default back handling, which closes the activity, runs only when the fragment
        // returns true. On false the press stops here.
        val isHandle = mBrowserTabFragment.onBackPress()
        if (isHandle) {
            super.onBackPressed()
        }
    }

}
