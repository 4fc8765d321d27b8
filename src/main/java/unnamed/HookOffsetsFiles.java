/*
 * Formats a per-number file name; 5 gives "hook_offsets.5.txt", and the capacity of 28 fits the 17
 * fixed characters plus any int.
 */
package unnamed;

public final class HookOffsetsFiles
{
  public static String hookOffsetsFileName(int paramInt)
  {
    StringBuilder localStringBuilder = new StringBuilder(28);
    localStringBuilder.append("hook_offsets.").append(paramInt).append(".txt");
    return localStringBuilder.toString();
  }
}
