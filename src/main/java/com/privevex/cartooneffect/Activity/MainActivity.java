/*
 * Start screen whose only job is the Start button, which launches FirstActivity with the integer
 * extra adcheck set to 100; this screen is not finished and stays on the back stack.
 */
package com.privevex.cartooneffect.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privevex.cartooneffect.R;
import com.privevex.cartooneffect.manual.FirstActivity;

/**
 * The start screen: Start opens FirstActivity with adcheck 100, which shows an ad there.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, FirstActivity.class);
                // The key and value must match what FirstActivity reads from its intent.
                intent.putExtra("adcheck", 100);
                startActivity(intent);
            }
        });
    }
}
