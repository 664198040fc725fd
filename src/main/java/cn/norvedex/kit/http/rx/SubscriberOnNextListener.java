/*
 * Generic callback that receives one value whose type is bounded by Base.
 */
package cn.norvedex.kit.http.rx;

import cn.norvedex.kit.base.model.Base;

/**
 * 回调接口
 *
 */

public interface SubscriberOnNextListener<T extends Base> {
    void onNext(T t);
}
