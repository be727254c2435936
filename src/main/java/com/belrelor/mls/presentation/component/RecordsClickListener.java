/*
 * Callback carrying a written flag and the MyRecord it concerns.
 */
package com.belrelor.mls.presentation.component;

import com.belrelor.mls.domain.entity.MyRecord;

public interface RecordsClickListener {
    public void isWrited(boolean isWrited, MyRecord selectedRecord);
}
