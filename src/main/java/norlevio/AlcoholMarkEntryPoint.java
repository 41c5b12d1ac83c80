/*
 * Contract through which the generated component injects the alcohol-mark screen.
 */
package norlevio;

public interface AlcoholMarkEntryPoint {
    void injectAlcoholMark();
}
