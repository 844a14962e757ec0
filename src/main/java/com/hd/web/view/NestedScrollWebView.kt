/*
 * A WebView that applies its WebSettings once it has been inflated. The settings enable
 * JavaScript, DOM storage, form data saving, gesture zoom, wide-viewport overview loading,
 * automatic image loading and compatibility-mode mixed content.
 */
package com.hd.web.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

class NestedScrollWebView : WebView {

  /**
   * The settings below are applied in onFinishInflate, which the framework calls only after XML
   * inflation, so an instance created in code keeps the default settings.
   */
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun onFinishInflate() {
    super.onFinishInflate()
    val settings = getSettings()
    settings.saveFormData = true
    settings.setSupportZoom(true)//设置是否可以缩放
    settings.builtInZoomControls = true//是否使用内置缩放机制
    // Built-in zoom still works through pinch gestures while its on-screen buttons stay hidden.
    settings.displayZoomControls = false

    //主要功能：根据Cache-Control特性设置缓存
    settings.cacheMode = WebSettings.LOAD_DEFAULT
    settings.loadWithOverviewMode = true//是否使用概览模式加载界面

    // Together with loadWithOverviewMode, a page wider than the view first loads zoomed out to fit
    // the view's width.
    settings.useWideViewPort = true//是否支持 viewport

    settings.javaScriptEnabled = true //是否支持js

    settings.blockNetworkImage = false//设置加载时阻塞图片
    settings.domStorageEnabled = true//设置是否开启本地DOM存储

    //设置WebView是否从网络加载图片资源。
    settings.loadsImagesAutomatically = true

    //设置是否使用自适应屏幕布局
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
    //MIXED_CONTENT_ALWAYS_ALLOW: 允许从任何来源加载内容，即使起源是不安全的；
    //MIXED_CONTENT_NEVER_ALLOW: 不允许Https加载http的内容，即不允许从安全的起源去加载一个不安全的资源；
    //MIXED_CONTENT_COMPATIBILITY_MODE: 当涉及到混合内容时，WebView 会尝试去兼容最新Web浏览器的风格。
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
  }
}
