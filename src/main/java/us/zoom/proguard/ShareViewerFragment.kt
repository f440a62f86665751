package us.zoom.proguard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** The plain share viewer (no share content is drawn here: the meeting's media is not part of this app). */
class ShareViewerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        fun newInstance() = ShareViewerFragment()
    }
}

/** Runs [block] in a transaction of this fragment's children, unless the fragment is gone or its state is saved. */
fun Fragment.startSafeTransaction(block: FragmentTransaction.() -> Unit) {
    if (!isAdded || childFragmentManager.isStateSaved) return
    childFragmentManager.beginTransaction().apply(block).commit()
}
