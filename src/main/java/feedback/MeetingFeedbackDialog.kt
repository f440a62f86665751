/*
 * Builds a bare WebView as the dialog's whole content, configures it through WebViewUtils with
 * this dialog as the page-finished listener, and loads the URL stored in its arguments.
 */
package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.jaldevex.sdk.webview.WebViewUtils
import com.jaldevex.sdk.webview.WiseWebViewClient

/** Shows the meeting feedback form (a web page) in a dialog. */
class MeetingFeedbackDialog : DialogFragment(), WiseWebViewClient.PageFinishedListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also {
            WebViewUtils.setupWebView(requireContext(), it, null, this)
            // A missing url argument becomes an empty string rather than null, but
            // requireArguments still throws if the dialog was created without any arguments.
            it.loadUrl(requireArguments().getString(ARG_URL).orEmpty())
        }

    override fun onPageLoaded(view: WebView, url: String?) {}

    companion object {
        private const val ARG_URL = "url"

        /**
         * Keeping the URL in the arguments bundle lets it survive the fragment being recreated by
         * its manager.
         */
        fun newInstance(url: String) = MeetingFeedbackDialog().apply { arguments = bundleOf(ARG_URL to url) }
    }
}
