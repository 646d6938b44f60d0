// Stand-in for FirebaseABTesting: holds the running experiments Remote Config hands over.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    public List<Map<String, String>> experiments = new ArrayList<>();

    /** replaceAllExperiments: every experiment needs an "experimentId" and a "variantId". */
    public void c(List<Map<String, String>> replacement) throws AbtException {
        if (replacement == null) throw new IllegalArgumentException("The replacementExperiments list is null.");
        for (Map<String, String> e : replacement) {
            if (!e.containsKey("experimentId") || !e.containsKey("variantId")) throw new AbtException("The experiment is missing an id: " + e);
        }
        experiments = new ArrayList<>(replacement);
    }
}
