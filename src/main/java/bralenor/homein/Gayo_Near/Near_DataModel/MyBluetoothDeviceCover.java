/*
 * Holds a list of MyBluetoothDevice entries as a MyGson subclass; the methods named
 * getPhoneBookArrayList and setPhoneBookArrayList read and replace this device list. The
 * constructor starts with an empty list, so the getter returns an empty list until something is
 * set.
 */
package bralenor.homein.Gayo_Near.Near_DataModel;

import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

import java.util.ArrayList;

public class MyBluetoothDeviceCover extends MyGson
{
    private ArrayList<MyBluetoothDevice> myBluetoothDeviceArrayList;

    public MyBluetoothDeviceCover()
    {
        myBluetoothDeviceArrayList = new ArrayList<>();
    }

    public ArrayList<MyBluetoothDevice> getPhoneBookArrayList()
    {
        return myBluetoothDeviceArrayList;
    }

    public void setPhoneBookArrayList(ArrayList<MyBluetoothDevice> myBluetoothDeviceArrayList)
    {
        this.myBluetoothDeviceArrayList = myBluetoothDeviceArrayList;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
