/*
 * Stand-in for the Unicom SDK's application wrapper: an Application subclass, nothing more.
 */
package com.unicom.shield;

import android.app.Application;

public class UnicomApplicationWrapper extends Application {
}
