package us.zoom.proguard

import androidx.appcompat.app.AppCompatActivity

/** What hosts the compose pages: the activity they run in, which a page can ask to close it. */
interface ZmComposeHost {
    fun requestClosePage()

    fun getAttachedActivity(): AppCompatActivity
}
