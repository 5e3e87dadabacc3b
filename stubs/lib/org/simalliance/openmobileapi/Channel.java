// Stand-in for the SIMalliance OpenMobileAPI (secure-element service, not served here): a channel
// to an applet. Transmitting fails with IOException.
package org.simalliance.openmobileapi;

import java.io.IOException;

public class Channel {

    private Channel() {
    }

    public byte[] transmit(byte[] command) throws IOException {
        // Always throws here; in the OpenMobileAPI this sends the APDU to the applet and returns
        // its response.
        throw new IOException("Secure element is not available");
    }
}
