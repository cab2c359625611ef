/*
 * Retrofit interface whose seven methods each describe a form-encoded POST to a PHP script,
 * resolved against the base URL of the Retrofit instance that builds it. Each method sends one
 * string field and returns an unexecuted Call, and the request runs only when the caller invokes
 * execute or enqueue. The converter configured on that instance turns the response body into the
 * declared model type.
 */
package ir.gardavex.favorite.Retrofit;

import ir.gardavex.favorite.Models.CommercialPageModel;
import ir.gardavex.favorite.Models.CommercialsModel;
import ir.gardavex.favorite.Models.ImageSliderModel;
import ir.gardavex.favorite.Models.IntroModel;
import ir.gardavex.favorite.Models.MessageVipModel;
import ir.gardavex.favorite.Models.SuperHeroesModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("GetSliderMain.php")
    Call<List<ImageSliderModel>> getSliderMainImageList(
            @Field("ListImage") String strList
    );

    @FormUrlEncoded
    @POST("GetCommercialList.php")
    Call<ArrayList<CommercialsModel>> getItemCommercialsList(
            @Field("comList") String strList
    );

    @FormUrlEncoded
    @POST("GetCommercialPage.php")
    Call<CommercialPageModel> getCommercialPage(
            @Field("comPage") String commercialID
    );

    @FormUrlEncoded
    @POST("GetSuperHeroList.php")
    Call<ArrayList<SuperHeroesModel>> getItemSuperHeroList(
            @Field("sh") String strList
    );

    @FormUrlEncoded
    @POST("GetOldSuperHeroList.php")
    Call<ArrayList<SuperHeroesModel>> getItemOldSuperHero(
            @Field("ss") String oldSuperHero
    );

    @FormUrlEncoded
    @POST("GetPost.php")
    Call<MessageVipModel> getPostMessageVip(
            @Field("post") String msgVipID
    );

    @FormUrlEncoded
    @POST("GetIntro.php")
    Call<IntroModel> getIntro(
            @Field("intro") String intro
    );
}
