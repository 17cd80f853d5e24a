/*
 * Single hook that is notified with a selected MenuDto.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.galrivan.GiaoDichVietTrung.model.MenuDto;

public interface MenuSelect {
    void onSelect(MenuDto menu);
}
