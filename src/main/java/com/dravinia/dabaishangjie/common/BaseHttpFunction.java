/*
 * Unwraps a MyBaseResponse for an RxJava map step. A reply passes only when its code is 200 and
 * its data is non-null with non-empty text; the data object alone then goes downstream. Any other
 * reply is turned into an ApiException, which RxJava delivers to the subscriber's onError.
 */
package com.dravinia.dabaishangjie.common;

import android.text.TextUtils;

import com.xingkong.xinkong_library.ApiException;

import io.reactivex.functions.Function;

/**
 * 数据检验
 */
public class BaseHttpFunction<T> implements Function<MyBaseResponse<Object>,T> {
    /**
     * The cast to T is unchecked because of erasure. If the data object has another type, the
     * failure surfaces later, where the caller uses it as T, not here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T apply(MyBaseResponse<Object> tMyBaseResponse) throws Exception {
        //判断数据校验是否成功
        if (tMyBaseResponse.getCode() != 200|| tMyBaseResponse.getData() == null || TextUtils.isEmpty(tMyBaseResponse.getData().toString())) {
            // For example, code 200 with data "" still throws and carries code 200. String.valueOf
            // turns a null msg into the text null instead of failing.
            throw new ApiException(tMyBaseResponse.getCode(),String.valueOf(tMyBaseResponse.getMsg()));
        }
        //返回data
        return (T) tMyBaseResponse.getData();

    }

}
