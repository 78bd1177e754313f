// Stand-in for Google UMP (user-messaging-platform, not served here): consent is not required, no form is shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
