/*
 * Animation listener that waits for the download-manager animation set to finish, then plays it
 * back in reverse and hides the layout.
 */
package com.hd.web.ui.browser

import android.animation.Animator
import android.animation.AnimatorSet
import com.hd.common.ext.gone
import com.hd.web.databinding.FragmentBrowserBinding

class DownloadAdminAnimatorListener(private val animatorSet: AnimatorSet, private val fragment: BrowserTabFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // Reversing plays the same set backwards, which would end again.
        animatorSet.reverse()
        // Removing the listener first stops that second end from reversing once more.
        animatorSet.removeListener(this)
        fragment.mBinding.downloadAdminLayout.gone()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
