// Stand-in for the meeting SDK's meeting activity: an AppCompatActivity that shows getLayout()
// (getLayoutForTablet() on screens 600dp and wider); 0 means no content view.
package us.zoom.sdk;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class NewMeetingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        int layout = tablet ? getLayoutForTablet() : getLayout();
        if (layout != 0) setContentView(layout);
    }

    public int getLayout() { return 0; }

    public int getLayoutForTablet() { return 0; }
}
