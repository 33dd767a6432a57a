// Stand-in for Facebook Login's callback manager (com.facebook.CallbackManager); the stand-in login answers the callback itself, so no activity result is for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
