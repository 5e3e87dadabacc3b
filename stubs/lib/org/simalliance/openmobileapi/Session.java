// Stand-in for the SIMalliance OpenMobileAPI (secure-element service, not served here): a session
// on a reader. Opening a channel fails with IOException.
package org.simalliance.openmobileapi;

import java.io.IOException;

public class Session {

    private Session() {
    }

    public Channel openLogicalChannel(byte[] aid) throws IOException {
        // Always throws here; the OpenMobileAPI opens a logical channel to the applet the AID
        // names.
        throw new IOException("Secure element is not available");
    }

    public void closeChannels() {
    }
}
