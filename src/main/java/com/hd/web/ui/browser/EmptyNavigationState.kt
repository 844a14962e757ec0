/*
 * Copies a WebNavigationState's original URL, current URL and title while reporting no progress,
 * no back or forward navigation, zero steps and no history.
 */
package com.hd.web.ui.browser

data class EmptyNavigationState private constructor(
    override val originalUrl: String?,
    override val currentUrl: String?,
    override val title: String?
    ) : WebNavigationState {

    companion object {
        /**
         * Builds one from any state, as the constructor is private.
         */
        operator fun invoke(webNavigationState: WebNavigationState): EmptyNavigationState = EmptyNavigationState(
            webNavigationState.originalUrl,
            webNavigationState.currentUrl,
            webNavigationState.title
        )
    }

    /**
     * Body properties stay out of data-class equality.
     */
    override var progress: Int? = null
        private set
    override var canGoBack: Boolean = false
        private set
    override var canGoForward: Boolean = false
        private set
    override var stepsToPreviousPage: Int = 0
        private set
    override var hasNavigationHistory: Boolean = false
        private set
}
