/*
 * Declares the asynchronous operations behind a Luke edit: loading every label, loading the
 * current producer info, and submitting an edit. None of them returns a value. Each reports its
 * outcome through its own callback, with either onComplete carrying the result or onFailed
 * carrying a code and message.
 */
package com.evlenix.lubai.lukeedit.data;

import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;
import com.evlenix.lubai.lukeedit.data.entity.ProducerInfoEntity;

import java.util.List;

public interface LukeEditDataSource {

    /**
     * 获取全部标签
     */
    void getAllLabels(AllLabelCallback callback);

    /**
     * 编辑鲁课
     */
    void editLuke(String videoUrl, String imgUrl, String label, String describe, String recommendProduct, EditCallback callback);


    /**
     * 所有标签回调
     */
    interface AllLabelCallback {

        void onComplete(List<LuKeEditTagEntity> list);

        void onFailed(int code, String errMsg);
    }

    /**
     * Loads the producer details. The result arrives only through ProducerInfoCallback.
     */
    void getProducerInfo(ProducerInfoCallback callback);

    interface ProducerInfoCallback {

        void onComplete(ProducerInfoEntity entity);

        void onFailed(int code, String errMsg);
    }

    /**
     * 编辑回调
     */
    interface EditCallback {

        void onComplete(Object object);

        void onFailed(int code, String errMsg);
    }
}
