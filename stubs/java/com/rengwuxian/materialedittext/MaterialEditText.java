// Stand-in for rengwuxian's MaterialEditText: the library is served only built against the old
// android.support library, whose AppCompatEditText clashes with the androidx classes the app passes
// it to, so this plain androidx AppCompatEditText subclass takes its place in layouts. It reads none
// of the library's met_* attributes.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
