/*
 * Declares one Retrofit GET whose leading-slash path resolves against the host root, paging users
 * by the last id seen and a page size, and returning the bare list with no BaseResponse wrapper.
 */
package com.lormevan.repair.mvp.model.api.service;

import com.lormevan.repair.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * <p>描述：公共</p>
 *
 */
public interface UserService {
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 获取用户数据
     */
    @Headers({HEADER_API_VERSION})
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);
}
