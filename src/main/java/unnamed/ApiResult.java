package unnamed;

/** Play services' Api.AnyClient under the name its callers use: the connected client a call is made with. */
public interface ApiResult {
}
