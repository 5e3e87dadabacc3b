// Stand-in for SKP smarttouch (USIM secure-element service, not served here): a message pushed by
// the service. The stand-in service never sends one, and the caller reads nothing from it.
package com.skp.smarttouch.sem.tools.dao;

public class SEMDispatchData {
}
