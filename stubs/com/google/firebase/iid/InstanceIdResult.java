// Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid): the
// device's push token, the one member the app reads.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
