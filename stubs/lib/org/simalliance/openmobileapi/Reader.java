// Stand-in for the SIMalliance OpenMobileAPI (secure-element service, not served here): a
// secure-element reader. None exists here: opening a session fails with IOException.
package org.simalliance.openmobileapi;

import java.io.IOException;

public class Reader {

    private Reader() {
    }

    public Session openSession() throws IOException {
        // Always throws here, where the OpenMobileAPI opens a session on this reader's secure
        // element.
        throw new IOException("Secure element is not available");
    }

    public void closeSessions() {
    }
}
