// Stands in for com.hbb20.CountryCodePicker from the country-code-picker library.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in this stub; the library's picker is a RelativeLayout.
 */
public class CountryCodePicker extends TextView {
    private int phoneCode;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCountryForPhoneCode(1);
    }

    public void setCountryForPhoneCode(int code) {
        phoneCode = code;
        setText("+" + code);
    }

    public String getSelectedCountryCode() {
        return String.valueOf(phoneCode);
    }
}
