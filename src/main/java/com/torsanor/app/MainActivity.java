package com.torsanor.app;

import com.getcapacitor.BridgeActivity;

/**
 * Activity principal - hereda de BridgeActivity para funcionalidad Capacitor.
 */
public class MainActivity extends BridgeActivity {
}
