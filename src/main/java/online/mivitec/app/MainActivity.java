/*
 * Android activity that declares no members, so all its behavior comes from Capacitor's
 * BridgeActivity.
 */
package online.mivitec.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
