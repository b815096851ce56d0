// Stand-in for the provider-updates map of androidx.compose.runtime.ComposerImpl as the recovered sources call it.
package unnamed;

public class ProviderUpdateMap {
}
