package ir.gardavex.favorite.Models;

/**
 * The startup dialog status returned by ApiService.getIntro; an empty status shows no dialog.
 */
public class IntroModel {

    private String status;

    public String getStatus() {
        return status;
    }

}
