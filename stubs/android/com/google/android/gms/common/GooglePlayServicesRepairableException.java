// Stand-in for Google Play services' exception of the same name (Play services is not available here).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
