/*
 * Supplies a two-page pager with a friend-list fragment at position 0 and a group fragment at
 * position 1, and acts as the single point through which the host screen drives those pages. Each
 * fragment is held in a field that getItem fills lazily and instantiateItem overwrites with
 * whatever instance the pager actually shows. Most public methods forward to the matching fragment
 * only when its field is non-null, so calls made before a page exists are silently dropped. The
 * getters GetUpdateFriendList and GetSelect* instead create the fragment on demand so they can
 * return a value. The friend list and buildCount given to the constructor are handed to each
 * fragment when it is created.
 */
package bralenor.homein.Activity.pass;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bralenor.homein.CallLog.Gayo_CallLog;
import bralenor.homein.Friend.Gayo_Friend;
import bralenor.homein.Friend.Gayo_FriendItem;
import bralenor.homein.Group.Gayo_Group;
import bralenor.homein.Group.Gayo_GroupItem;

import java.util.ArrayList;

public class Gayo_PassAdapter extends FragmentPagerAdapter {

    private Gayo_Friend gayo_Friend = null;
    private Gayo_CallLog gayo_CallLog = null; // no call log page: the Calllog* forwards do nothing
    private Gayo_Group gayo_Group = null;
    /**
     * Passed only to the group fragment at creation; the adapter never reads it otherwise.
     */
    private int buildCount = 0;

    /**
     * Source list handed to both fragments when they are created; replacing it later reaches only
     * fragments created afterwards.
     */
    private ArrayList<Gayo_FriendItem> gayo_FriendList = null;

    public Gayo_PassAdapter (FragmentManager fm, ArrayList<Gayo_FriendItem> gayo_FriendList, int buildCount){
        super(fm);

        this.gayo_FriendList = gayo_FriendList;
        this.buildCount = buildCount;
    }

    @Override
    public int getCount() {
        // Fixed at two even though a call-log field exists; only positions 0 and 1 are mapped in
        // getItem.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Any position other than 0 or 1 falls through and returns null.
        switch(position) {
            case 0:
                if (gayo_Friend == null) {
                    gayo_Friend = gayo_Friend.newInstance(gayo_FriendList);
                }else{
                    // When the pager asks again for an existing friend fragment, its selection is
                    // reset and redrawn before reuse, so a returning friend page starts with
                    // nothing selected.
                    FriendListSelectClear();
                }
                fragment = gayo_Friend;
                break;
            case 1:
                if (gayo_Group == null) {
                    // Reused as-is on later requests; unlike position 0, the group selection is
                    // not cleared here.
                    gayo_Group = gayo_Group.newInstance(gayo_FriendList, buildCount);
                }
                fragment = gayo_Group;
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager may hand back fragments restored by the FragmentManager without calling
        // getItem, so keep the fields pointing at the instances actually shown.
        Object item = super.instantiateItem(container, position);
        if (item instanceof Gayo_Friend) {
            gayo_Friend = (Gayo_Friend) item;
        } else if (item instanceof Gayo_Group) {
            gayo_Group = (Gayo_Group) item;
        }
        return item;
    }

    public void FriendList() {
        if (gayo_Friend != null) {
            gayo_Friend.FriendList();
        }
    }

    public void FriendListUpdate() {
        if (gayo_Friend != null) {
            gayo_Friend.FriendListUpdate();
        }
    }

    public void FriendListSelectUpdate(){
        if (gayo_Friend != null){
            gayo_Friend.FriendListSelectUpdate();
        }
    }

    /**
     * Clears first, then refreshes, so the redraw shows the emptied selection.
     */
    public void FriendListSelectClear(){
        if (gayo_Friend != null){
            gayo_Friend.SetSelectClear();
            gayo_Friend.FriendListSelectUpdate();
        }
    }

    public void FriendListEmpty(){
        if (gayo_Friend != null) {
            gayo_Friend.FriendListEmpty();
        }
    }

    public void FriendListError(){
        if (gayo_Friend != null) {
            gayo_Friend.FriendListError();
        }
    }

    public void FriendListLoadingView(){
        if (gayo_Friend != null){
            gayo_Friend.LoadingView();
        }
    }

    public void FriendListLoadingHidden(){
        if (gayo_Friend != null){
            gayo_Friend.LoadingHidden();
        }
    }

    public void FriendSearchList(CharSequence query){
        if (gayo_Friend != null){
            gayo_Friend.SearchList(query);
        }
    }

    /**
     * Creates the friend fragment if needed so the caller gets a list even before page 0 has been
     * shown; getItem then hands out this same instance instead of making another.
     */
    public ArrayList<Gayo_FriendItem> GetUpdateFriendList(){
        if (gayo_Friend == null){
            gayo_Friend = gayo_Friend.newInstance(gayo_FriendList);
        }

        return gayo_Friend.GetUpdateFriendList();
    }

    public void CalllogList() {
        if (gayo_CallLog != null) gayo_CallLog.CallLogList();
    }

    public void CalllogListUpdate(ArrayList<Gayo_FriendItem> fList) {
        // Despite its call-log name, this only swaps the stored friend list; fragments that
        // already exist keep their list, and only those created after this call receive fList.
        gayo_FriendList = fList;
    }

    public void CalllogListEmpty() {
        if (gayo_CallLog != null) gayo_CallLog.CallLogListEmpty();
    }

    public void CalllogListError() {
        if (gayo_CallLog != null) gayo_CallLog.CallLogListError();
    }

    public void CalllogListUpdate(){
        if (gayo_CallLog != null) gayo_CallLog.CallLogListUpdate();
    }

    public void CalllogSelectClear(){
        if (gayo_CallLog != null) {
            gayo_CallLog.CallLogSelectClear();
            gayo_CallLog.CallLogListUpdate();
        }
    }

    public void CalllogLoadingView(){
        if (gayo_CallLog != null) gayo_CallLog.CallLogLoadingView();
    }

    public void CalllogLoadingHidden(){
        if (gayo_CallLog != null) gayo_CallLog.CallLogLoadingHidden();
    }

    public void GroupList() {
        if (gayo_Group != null) {
            gayo_Group.GroupList();
        }
    }


    /**
     * Passes a new list straight to the group fragment, while the no-argument overload below just
     * refreshes with the list the fragment already holds.
     */
    public void GroupListUpdate(ArrayList<Gayo_FriendItem> fList){
        if (gayo_Group != null){
            gayo_Group.GroupListUpdate(fList);
        }
    }

    public void GroupListUpdate(){
        if (gayo_Group != null){
            gayo_Group.GroupListUpdate();
        }
    }

    /**
     * Besides clearing the selection, the select flag is turned off before the redraw; the
     * friend-side clear has no flag step.
     */
    public void GroupListSelectClear(){
        if (gayo_Group != null){
            gayo_Group.SetSelectClear();
            gayo_Group.SetSelectFlag(false);
            gayo_Group.GroupListUpdate();
        }
    }

    public void GroupSearchList(CharSequence query){
        if (gayo_Group != null){
            gayo_Group.SearchList(query);
        }
    }

    public void GroupListEmpty(){
        if (gayo_Group != null){
            gayo_Group.GroupListEmpty();
        }
    }

    public void GroupListError(){
        if (gayo_Group != null){
            gayo_Group.GroupListError();
        }
    }

    /**
     * Like the other GetSelect* getters below, this creates the group fragment on first use so the
     * value comes from a real instance; that instance is later returned by getItem for position 1.
     */
    public int GetSelectCount(){
        if (gayo_Group == null) {
            gayo_Group = gayo_Group.newInstance(gayo_FriendList, buildCount);
        }

        return gayo_Group.GetSelectCount();
    }

    public void HiddenIssueLayout(){
        if (gayo_Group != null){
            gayo_Group.HiddenIssueLayout();
        }
    }

    public void ShowIssueLayout(){
        if (gayo_Group != null){
            gayo_Group.ShowIssueLayout();
        }
    }

    public ArrayList<Gayo_GroupItem> GetSelectList(){
        if (gayo_Group == null){
            gayo_Group = gayo_Group.newInstance(gayo_FriendList, buildCount);
        }

        return gayo_Group.GetSelectList();
    }

    public String GetSelectName(){
        if (gayo_Group == null){
            gayo_Group = gayo_Group.newInstance(gayo_FriendList, buildCount);
        }

        return gayo_Group.GetSelectName();
    }

    public String GetSelectNumber(){
        if (gayo_Group == null){
            gayo_Group = gayo_Group.newInstance(gayo_FriendList, buildCount);
        }

        return gayo_Group.GetSelectNumber();
    }

    public String GetSelectKakao(){
        if (gayo_Group == null){
            gayo_Group = gayo_Group.newInstance(gayo_FriendList, buildCount);
        }

        return gayo_Group.GetSelectKakao();
    }

    public String GetSelectSmsName(){
        if (gayo_Group == null){
            gayo_Group = gayo_Group.newInstance(gayo_FriendList, buildCount);
        }

        return gayo_Group.GetSelectSmsName();
    }

    public String GetSelectSmsNumber(){
        if (gayo_Group == null){
            gayo_Group = gayo_Group.newInstance(gayo_FriendList, buildCount);
        }

        return gayo_Group.GetSelectSmsNumber();
    }
}
