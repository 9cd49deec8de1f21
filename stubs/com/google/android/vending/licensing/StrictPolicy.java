// Stand-in for the licence library's strict policy (not served by any registry). The stand-in
// licence server never answers "licensed", so the policy holds nothing.
package com.google.android.vending.licensing;

public class StrictPolicy {
}
