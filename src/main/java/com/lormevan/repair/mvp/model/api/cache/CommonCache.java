package com.lormevan.repair.mvp.model.api.cache;

import com.lormevan.repair.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>描述：缓存方面的数据调用处理</p>
 * 1.定义{@link LifeCache} 注解,配置缓存存活时间和时间单位<br>
 * 2.被注解方法返回 {@code Observable<Reply<T>>} 其中 {@code T} 代表需要缓存的数据<br>
 */
public interface CommonCache {
    /**
     * 缓存存活时间 2 分钟
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> oUsers, DynamicKey idLastUserQueried,
                                           EvictProvider evictProvider);
}
