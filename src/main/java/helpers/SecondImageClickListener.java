/*
 * Same picker and request code 1 as the first picture, but records useManual as false.
 */
package helpers;

import com.privevex.cartooneffect.manual.FirstActivity;

/**
 * Second picture: the cartoon editor.
 */
public class SecondImageClickListener extends FirstImageClickListener {

    public SecondImageClickListener(FirstActivity firstActivity) {
        super(firstActivity, false);
    }
}
