/*
 * Pulls the sender and body out of an SMS-received broadcast intent by decoding its "pdus" extra.
 * SmsBody must run before GetPhoneNumber and GetBody. Until then, or when the intent has no extras
 * or no "pdus", both getters return null.
 */
package bralenor.homein.Sms;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class Gayo_SmsParser {

    private String phone_number = null;
    private String body = null;

    public void SmsBody(Intent intent){

        Bundle bundle = intent.getExtras();

        if(bundle == null)
            return;

        Object[] pdus = (Object[]) bundle.get("pdus");

        if(pdus == null)
            return;

        SmsMessage[] message = new SmsMessage[pdus.length];

        for(int i = 0; i < pdus.length; i++){

            // From API 23 the PDU format string from the same bundle is passed to the decoder.
            // Older versions use the single-argument overload.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

                message[i] = SmsMessage.createFromPdu((byte[]) pdus[i],bundle.getString("format"));

            }else {

                message[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

            }

        }

        // Only the first PDU is read, so for a multipart message the body holds just its first
        // segment.
        phone_number = message[0].getOriginatingAddress();
        body = message[0].getMessageBody();

    }

    public String GetPhoneNumber(){
        return phone_number;
    }

    public String GetBody(){
        return body;
    }



}
