/*
 * Holds one post's details for the view screen: the post fields as a positional string array and
 * its replies as a list, both stored exactly as given. Readers index the array by position, so the
 * order of keys handed to the parser decides what each slot means. The reply list may be null.
 */
package bralenor.homein.BoardFree;

import java.util.ArrayList;

/**
 * 자유게시판 상세보기 model class
 */
public class Gayo_BoardFreeViewItem {

    private String[] item;
    private ArrayList<Gayo_BoardFreeReplyItem> gayo_BoardFreeReplyList;

    public String[] getItem() {
        return item;
    }

    public void setItem(String[] item) {
        this.item = item;
    }

    public ArrayList<Gayo_BoardFreeReplyItem> getGayo_BoardFreeReplyList() {
        return gayo_BoardFreeReplyList;
    }

    public void setGayo_BoardFreeReplyList(ArrayList<Gayo_BoardFreeReplyItem> gayo_BoardFreeReplyList) {
        this.gayo_BoardFreeReplyList = gayo_BoardFreeReplyList;
    }

    /**
     * Gayo_BoardFreeViewItem 의 생성자
     *
     * @param  item                     String[]                        게시판 item
     * @param  gayo_BoardFreeReplyList  ArrayList<Gayo_BoardFreeReplyItem> 댓글 item
     */
    public Gayo_BoardFreeViewItem(
            String[] item,
            ArrayList<Gayo_BoardFreeReplyItem> gayo_BoardFreeReplyList
    ) {
        this.item = item;
        this.gayo_BoardFreeReplyList = gayo_BoardFreeReplyList;
    }
}
