package com.evlenix.lubai.appeal.data.entity;

import java.util.List;

/**
 * Choices offered by the appeal form: the appeal reasons and the appeal types.
 */
public class AppealListEntity {
    private List<String> reasonList;
    private List<String> typeList;

    public List<String> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<String> reasonList) {
        this.reasonList = reasonList;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }
}
