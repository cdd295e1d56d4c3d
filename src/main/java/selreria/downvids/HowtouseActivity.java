package selreria.downvids;

import android.os.Bundle;

import b.b.k.l;

/**
 * Static help screen; all its content comes from the activity_howtouse layout.
 */
public class HowtouseActivity extends l {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);
    }
}
