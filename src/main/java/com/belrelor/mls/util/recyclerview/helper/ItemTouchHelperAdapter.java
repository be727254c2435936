package com.belrelor.mls.util.recyclerview.helper;

/**
 * Interface for the touch helper to call to swap items.
 */
public interface ItemTouchHelperAdapter {

    /**
     * item을 이동시키는 메소드.
     *
     * @param fromPosition 이동할 뷰의 시작 위치 값
     * @param toPosition   이동될 뷰의 마지막 위치 값
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * item 삭제시킴
     *
     * @param position 삭제할 뷰의 포지션 값
     */
    void onItemDismiss(int position);
}
