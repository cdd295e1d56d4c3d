/*
 * Displays the activity_howtouse layout and nothing more; the screen has no logic of its own.
 */
package selreria.downvids;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HowtouseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);
    }
}
